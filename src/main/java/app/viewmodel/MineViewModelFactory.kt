package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.MineViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Supplies the view model with the scope's Application; the parameters argument is not read.
 */
class MineViewModelFactory : Function2<Scope, ParametersHolder, MineViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MineViewModel {
        // The cast throws ClassCastException if the resolved object is not an Application.
        return MineViewModel(scope.get<Any>(Application::class, null, null) as Application)
    }

    companion object {
        val instance = MineViewModelFactory()
    }
}
