/*
 * Resolves the Application from the Koin scope and wraps it in a new MineViewModel; injection
 * parameters are ignored.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.MineViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class MineViewModelFactory : Function2<Scope, ParametersHolder, MineViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MineViewModel {
        // Each invocation creates a fresh MineViewModel.
        return MineViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        val instance = MineViewModelFactory()
    }
}
