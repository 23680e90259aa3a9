/*
 * Creates TheaterViewModel instances for Koin from the scope's Application binding; parameters
 * passed at injection are dropped.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.TheaterViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class TheaterViewModelFactory : Function2<Scope, ParametersHolder, TheaterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TheaterViewModel {
        // Resolution fails if no Application is registered in the scope.
        return TheaterViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        val instance = TheaterViewModelFactory()
    }
}
