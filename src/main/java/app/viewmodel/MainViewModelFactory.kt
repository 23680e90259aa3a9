/*
 * Produces a MainViewModel for Koin by resolving Application from the supplied scope and passing
 * it to the constructor.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.MainViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class MainViewModelFactory : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MainViewModel {
        return MainViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        /**
         * One shared instance works because the factory keeps no state.
         */
        val instance = MainViewModelFactory()
    }
}
