/*
 * Builds its only view in code, a FrameLayout, and fills it with fragments on first creation; the
 * privacy check reads the session config and AppPreferences at that moment only.
 */
package com.ip.av

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.api.model.SessionViewModel
import app.databinding.layouts.AppPreferences
import app.feature.tabhost.fragment.ApiResult
import app.privacy.agreement.PromptDialogFragment
import com.qq.e.base.IBase

/**
 * Home screen started by ActivityLauncher after the splash. It hosts the home tabs that
 * app.feature.tabhost.fragment.ApiResult.getFragment() gives, in [container]. While the session's config asks for the
 * privacy prompt and no agreement is recorded yet, the prompt (PromptDialogFragment) is shown over the home: refusing
 * it (-2) closes the app's home. It is one of the app's own pages on which the return-to-app ad may open (IBase).
 */
class EntryActivity : AppCompatActivity(), IBase {

    lateinit var container: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment transaction needs a container id, and this container is built in code, so
        // one is generated.
        container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        // On recreation the fragment manager restores the home fragment and a shown prompt itself,
        // so adding them again would stack duplicates.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(container.id, ApiResult.INSTANCE.getFragment()).commit()
            // A null config skips the prompt, as does any stored timestamp other than 0.
            if (SessionViewModel.getSessionState().getConfig()?.isPrivacyVisibleMarked() == true &&
                AppPreferences.instance.timestamp == 0L
            ) {
                PromptDialogFragment.newInstance().apply {
                    // Any result other than -2 keeps the home open.
                    resultListener = { if (it == -2) finish() }
                }.show(supportFragmentManager, null)
            }
        }
    }
}
