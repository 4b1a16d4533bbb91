/*
 * Resolves an identifier and the default executor on every call, then decides the set's contents
 * by whether the attributes provider yields a JSON object.
 */
package app.core;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

/**
 * Provides a set holding one {@link SingleSetItem}, or an empty set when no attributes are available.
 */
public final class SingletonSetProvider implements Provider {
  public final DependencyProvider identifierProvider;

  public final DependencyProvider attributesProvider;

  public SingletonSetProvider(
      DependencyProvider identifierProvider,
      DependencyProvider attributesProvider) {
    this.identifierProvider = identifierProvider;
    this.attributesProvider = attributesProvider;
  }

  @Override
  public final Object provide() {
    // The identifier is resolved even when the set ends up empty.
    Identifier identifier = (Identifier) identifierProvider.provide();
    TaskExecutor executor = Schedulers.defaultExecutor;
    Checks.requireNonNull(executor);
    Set set;
    // Only null counts as absent, so an empty JSON object still produces the one-item set; the
    // attributes object itself is not kept in the item.
    if ((JSONObject) attributesProvider.provide() == null) {
      set = Collections.emptySet();
    } else {
      set = Collections.singleton(new SingleSetItem(identifier, executor));
    }
    Checks.requireNonNull(set);
    return set;
  }
}
