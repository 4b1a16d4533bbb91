package app.di;

/**
 * Contract for the view model map.
 */
public abstract class AbstractViewModelModule implements qf.b_2.c_2, uf.a_2 {}
