// Compile-time name for RxBinding 4's RxView. The library declares RxView as a Kotlin multifile
// facade (@file:JvmName("RxView")), which Kotlin code cannot name. Only kotlinc reads this file
// (-Xjava-source-roots in pom.xml); javac does not compile it, so at run time the calls reach the
// library's own RxView class, which has these same static methods.
package com.jakewharton.rxbinding4.view;

import android.view.View;

import io.reactivex.rxjava3.core.Observable;
import kotlin.Unit;

public final class RxView {

    public static Observable<Unit> clicks(View view) {
        throw new UnsupportedOperationException("read by kotlinc only");
    }
}
