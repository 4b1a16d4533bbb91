package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Contract for the view model map.
 */
public abstract class AbstractViewModelModule implements qf.b_2.c_2, GeneratedComponent {}
