/*
 * Supplies Koin a HomeViewModel built around the scope's Application, ignoring parameters.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.HomeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class HomeViewModelFactory : Function2<Scope, ParametersHolder, HomeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomeViewModel {
        // The lookup fails when the scope has no Application definition.
        return HomeViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        val instance = HomeViewModelFactory()
    }
}
