/*
 * Renders ads whose response names a custom renderer. canRender accepts only when a render config
 * is set and the response carries render info with a renderer. render builds a per-ad component
 * and runs a render step from CUSTOM_RENDER_SYN to CUSTOM_RENDER_ACK, whose input is that
 * component's ad controller.
 */
package app.core;

import android.content.Context;
import android.view.View;

public final class CustomRenderFactory implements AdRenderer {
    public final Context context;

    public final AdComponentBuilder renderStore;

    public final RenderTracker renderCallbacks;

    public final RenderExecutor renderSource;

    public final RenderConfig renderConfig;

    public CustomRenderFactory(Context context, AdComponentBuilder renderStore,
                              RenderTracker renderCallbacks, RenderExecutor renderSource, RenderConfig renderConfig) {
        this.context = context;
        this.renderStore = renderStore;
        this.renderCallbacks = renderCallbacks;
        this.renderSource = renderSource;
        this.renderConfig = renderConfig;
    }

    @Override
    public final boolean canRender(AdRequest request, AdResponse response) {
        if (renderConfig != null) {
            RenderInfo renderInfo = response.renderInfo;
            if (renderInfo != null && renderInfo.renderer != null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final future.RenderFuture render(AdRequest request, AdResponse response) {
        // Uses the first layout of the response, so any response reaching here needs at least one
        // layout. The view is a new View on this context.
        LayoutHolder fr = new LayoutHolder(new View(context),
                (AdLayout) response.layouts.get(0));

        AdResources renderArgs = new AdResources(request, response, null);

        AdComponent renderer = renderStore.create(renderArgs, fr);

        // renderInfo is read without a null check, so render relies on canRender having returned
        // true for the same response.
        RenderInfo renderInfo = response.renderInfo;
        RenderRequest sp1 = new RenderRequest(renderer.renderBundle(),
                renderInfo.options,
                renderInfo.renderer);

        RenderEvent su = RenderEvent.CUSTOM_RENDER_SYN;

        RenderTask task = new RenderTask(this, sp1, 4);

        return RenderStep.begin(task, renderSource, su,
                        renderCallbacks)
                .nextEvent(RenderEvent.CUSTOM_RENDER_ACK)
                .withInput(ResultFutures.immediate(renderer.adController()))
                .submit();
    }
}
