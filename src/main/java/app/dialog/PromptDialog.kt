/*
 * Shows a cancelable prompt dialog whose layout must contain ten specific child views. `onCreate`
 * inflates the layout and checks each view in a fixed order. Only when all are found does it set
 * the content view, log an analytics event and attach a click listener to the first text view. If
 * any lookup fails, the method stops checking and throws a `NullPointerException` naming the first
 * missing view's resource.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.click.ClickDispatcher2

import net.sollelor.app.utils.AnalyticsLogger

import vault.ViewFinder

/**
 * The dialog takes its theme and window from the given `Context`; all setup happens in `onCreate`.
 */
class PromptDialog(context: Context) :
    Dialog(context) {

    companion object {
        const val defaultValue = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(2131492949, null, false)
        // Every view of the layout must be present; the first missing one is reported below
        var id = 2131296417
        // This is the only looked-up view kept in a variable, because it is the one that later
        // receives a click listener; the others are only checked for presence.
        val btnPrompt = ViewFinder.findChildViewById(2131296417, view) as TextView?
        if (btnPrompt != null) {
            id = 2131296539
            // This view is checked without a cast, so any view type is accepted at this step.
            if (ViewFinder.findChildViewById(2131296539, view) != null) {
                id = 2131296657
                if ((ViewFinder.findChildViewById(2131296657, view) as ImageView?) != null) {
                    id = 2131296660
                    if ((ViewFinder.findChildViewById(2131296660, view) as ImageView?) != null) {
                        id = 2131296661
                        if ((ViewFinder.findChildViewById(2131296661, view) as ImageView?) != null) {
                            id = 2131297044
                            if ((ViewFinder.findChildViewById(2131297044, view) as TextView?) != null) {
                                id = 2131297045
                                if ((ViewFinder.findChildViewById(2131297045, view) as TextView?) != null) {
                                    id = 2131297051
                                    if ((ViewFinder.findChildViewById(2131297051, view) as TextView?) != null) {
                                        id = 2131297052
                                        if ((ViewFinder.findChildViewById(2131297052, view) as TextView?) != null) {
                                            id = 2131297066
                                            if ((ViewFinder.findChildViewById(2131297066, view) as TextView?) != null) {
                                                // Assumes the layout root is a `ConstraintLayout`;
                                                // any other root type fails with a
                                                // `ClassCastException` here.
                                                val layout = view as ConstraintLayout
                                                setContentView(layout)

                                                AnalyticsLogger.logDualEvent(
                                                    com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()), ""
                                                )

                                                btnPrompt.setOnClickListener(ClickDispatcher2(this, 9))

                                                // Back press and a tap outside the dialog both
                                                // dismiss it.
                                                setCancelable(true)
                                                setCanceledOnTouchOutside(true)
                                                // A transparent window background stops the default
                                                // dialog frame from drawing behind the layout's own
                                                // background.
                                                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                                // Returning here is the only way to skip the throw
                                                // below.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // `id` still holds the last value assigned, which is the view that failed. For example, if
        // the first three lookups succeed and the fourth fails, the fourth ID is what gets
        // reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(
            com.vungle.warren.utility.try__2.native__3(byteArrayOf(), byteArrayOf()) + resourceName
        )
    }


}
