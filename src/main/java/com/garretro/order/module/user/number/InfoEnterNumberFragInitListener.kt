/*
 * Click handler for the next button that starts a consumer lookup for the entered number.
 */
package com.garretro.order.module.user.number

import android.view.View

internal class InfoEnterNumberFragInitListener(val frag: InfoEnterNumberFrag) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Each click starts a new request, and the fragment owns it through addSubscription; both
        // callbacks get this listener and reach the fragment through frag.
        frag.addSubscription(frag.viewModel!!.getConsumerInfo()
                .subscribe(InfoEnterNumberFragInitListenerAccept(this), InfoEnterNumberFragInitListenerError(this)))
    }

}
