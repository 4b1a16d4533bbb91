package com.valmetor.mydmv.android.ui.theory

import dagger.hilt.android.lifecycle.HiltViewModel
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository
import javax.inject.Inject
import app.ui.paywall.BaseViewModel

@HiltViewModel
class TheoryViewModel @Inject constructor(
    val repository: NetworkRepository, val localRepository: LocalRepository
) : BaseViewModel() {

    /**
     * Returns whatever the local repository holds, including null when no content is stored.
     */
    fun getLocalHtml(): String? = localRepository.getHtmlContent()

    /** The device store the screen reads the chosen state from. */
    val localStorage: LocalRepository get() = localRepository

    /** The chosen licence id ("flutter.vehicle"). */
    fun license(): String? = localRepository.getVehicle()

    /** The handbooks of the chosen state and licence; the screen shows the first. */
    fun requestHandbook() = repository.safeFlow {
        repository.remoteDataSource.getHandBook(localRepository.getState()?.id, license())
    }

    fun requestTags() = repository.safeFlow { repository.remoteDataSource.getFilterTags() }

    /** The licence's terms, of one tag ("" for all). */
    fun requestTerms(tag: String) = repository.safeFlow { repository.remoteDataSource.getTerms(tag, license()) }

    /** The licence's driving videos, of one tag ("" for all). */
    fun requestDrivingVideos(tag: String) = repository.safeFlow {
        repository.remoteDataSource.getDrivingVideos(tag, license())
    }
}
