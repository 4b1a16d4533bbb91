/*
 * A Hilt-injected view model that holds only the local repository, which the language screen reads
 * its preferences from directly.
 */
package com.valmetor.mydmv.android.ui.settings.language

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.network.flows.LocalRepository
import app.ui.paywall.BaseViewModel

@HiltViewModel
class LanguageViewModel @Inject constructor(
  val localRepository: LocalRepository,
) : BaseViewModel()
