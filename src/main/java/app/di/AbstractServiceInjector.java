package app.di;

import app.notification.ServiceInjector;

/**
 * Service injection contract.
 */
public abstract class AbstractServiceInjector implements ServiceInjector, uf.a_2 {}
