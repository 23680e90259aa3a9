package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.LittleVideoViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the view model from the scope's Application; the parameters argument is not read.
 */
class LittleVideoViewModelFactory : Function2<Scope, ParametersHolder, LittleVideoViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LittleVideoViewModel {
        // The cast throws ClassCastException when the resolved object is not an Application.
        return LittleVideoViewModel(scope.get<Any>(Application::class, null, null) as Application)
    }

    companion object {
        val instance = LittleVideoViewModelFactory()
    }
}
