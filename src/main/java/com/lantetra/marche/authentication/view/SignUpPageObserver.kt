package com.lantetra.marche.authentication.view

import androidx.lifecycle.Observer
import com.lantetra.marche.authentication.model.AuthPageModel
import com.lantetra.marche.core.router.Router
import com.lantetra.marche.databinding.SignInViewBinding

/**
 * Binds each sign-in page model to the phone form; the continue button routes the model's link
 * through [router].
 */
class SignUpPageObserver(
    private val binding: SignInViewBinding,
    private val router: Router
) : Observer<AuthPageModel> {

    override fun onChanged(value: AuthPageModel) {
        binding.setCredentials(value)
        binding.setRouter(router)
    }
}
