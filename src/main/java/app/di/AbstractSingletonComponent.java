package app.di;

import dagger.hilt.internal.GeneratedComponent;

/**
 * Root-scope contract that SingletonComponent fulfils.
 */
public abstract class AbstractSingletonComponent implements nf.a_2, rf.a_2.a_3, rf.c_2.c_3, GeneratedComponent {}
