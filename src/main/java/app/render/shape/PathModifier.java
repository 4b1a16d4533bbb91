/*
 * Content that transforms shape data and returns the changed shape.
 */
package app.render.shape;

import model.ShapeData;

public interface PathModifier extends Content {
    ShapeData applyModifier(ShapeData path);
}
