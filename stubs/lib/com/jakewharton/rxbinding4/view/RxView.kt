// Stand-in for RxBinding's Java-style RxView.clicks(view): RxBinding 4 has only the Kotlin
// extension view.clicks(), whose facade class Kotlin code cannot name. Only what this app calls.
package com.jakewharton.rxbinding4.view

import android.view.View
import io.reactivex.rxjava3.core.Observable

typealias RxView = RxViewCalls

object RxViewCalls {
    fun clicks(view: View): Observable<Unit> = view.clicks()
}
