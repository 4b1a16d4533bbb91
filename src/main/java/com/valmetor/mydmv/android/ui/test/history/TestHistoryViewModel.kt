/*
 * Holds the network and local repositories plus two observable lists, missions and history
 * records, which have no value until something sets them.
 */
package com.valmetor.mydmv.android.ui.test.history

import androidx.lifecycle.MutableLiveData
import app.ui.paywall.BaseViewModel
import app.data.models.ExamTest
import app.data.models.Question
import app.network.flows.LocalRepository
import app.network.flows.NetworkRepository

class TestHistoryViewModel(
    val repository: NetworkRepository,
    val localRepository: LocalRepository,
) : BaseViewModel() {

    val missions = MutableLiveData<List<Question>>()
    val historyRecords = MutableLiveData<List<ExamTest>>()
}
