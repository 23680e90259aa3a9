package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.TheaterViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the view model from the scope's Application; the parameters argument is not read.
 */
class TheaterViewModelFactory : Function2<Scope, ParametersHolder, TheaterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): TheaterViewModel {
        // The cast throws ClassCastException when the resolved object is not an Application.
        return TheaterViewModel(scope.get<Any>(Application::class, null, null) as Application)
    }

    companion object {
        val instance = TheaterViewModelFactory()
    }
}
