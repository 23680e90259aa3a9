/*
 * Builds a TeenagerModeViewModel for Koin, giving it the Application resolved in the requesting
 * scope and disregarding any parameters.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.TeenagerModeViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class TeenagerModeViewModelFactory : Function2<Scope, ParametersHolder, TeenagerModeViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TeenagerModeViewModel {
        return TeenagerModeViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        /**
         * The factory holds no fields, so sharing this one instance is enough.
         */
        val instance = TeenagerModeViewModelFactory()
    }
}
