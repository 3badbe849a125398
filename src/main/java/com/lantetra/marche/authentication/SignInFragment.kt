/*
 * Hosts the sign-in page. On attach it gets a SignInViewModel scoped to this fragment, gives it
 * the host context as its RouteListener and a ParamsProvider that reads the fragment's pageQuery,
 * resets the form and routes a log-out-session route. Once the view exists, a SignUpPageObserver
 * ties the sign-in LiveData to the inflated layout, and each resume asks for a state update.
 */
package com.lantetra.marche.authentication

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.lantetra.R
import com.lantetra.marche.authentication.view.SignUpPageObserver
import com.lantetra.marche.core.router.LogOutSessionRoute
import com.lantetra.marche.core.router.ParamsProvider
import com.lantetra.marche.core.router.RouteListener
import com.lantetra.marche.databinding.SignInViewBinding
import com.lantetra.marche.main.BasePageFragment

class SignInFragment: BasePageFragment() {
    private lateinit var signUpViewBinding: SignInViewBinding
    private lateinit var viewModel: SignInViewModel

    /**
     * This relies on onAttach having already run, because viewModel is lateinit.
     */
    override fun onPageQueryUpdated(updatedPageQuery: HashMap<String, String>) {
        this.pageQuery = updatedPageQuery
        viewModel.resetSignIn()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModel = ViewModelProvider(this).get(SignInViewModel::class.java)
        try {
            // The host context must implement RouteListener. If the cast fails, the stack trace is
            // printed and neither routeHandler nor queryProvider is set.
            viewModel.routeHandler = context as RouteListener
            viewModel.queryProvider = object: ParamsProvider {
                // The map is read each time it is asked for, so a pageQuery replaced in
                // onPageQueryUpdated is seen without rewiring.
                override fun getParams(): HashMap<String, String> = this@SignInFragment.pageQuery
            }
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        viewModel.resetSignIn()
        viewModel.stateUpdater.route(LogOutSessionRoute.INSTANCE.toRouteString())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.signin_view, container, false)
        signUpViewBinding = SignInViewBinding.bind(view)
        return view
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, while
        // the view model outlives it.
        viewModel.getSignInState().observe(viewLifecycleOwner, SignUpPageObserver(signUpViewBinding, viewModel.stateUpdater))
    }

    override fun onResume() {
        super.onResume()
        requestStateUpdate()
    }
}
