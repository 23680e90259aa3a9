/*
 * Supplies Koin a VipViewModel whose only input is the Application resolved from the given scope;
 * parameters are unused.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.VipViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class VipViewModelFactory : Function2<Scope, ParametersHolder, VipViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): VipViewModel {
        return VipViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        /**
         * A single reusable instance suffices for this stateless factory.
         */
        val instance = VipViewModelFactory()
    }
}
