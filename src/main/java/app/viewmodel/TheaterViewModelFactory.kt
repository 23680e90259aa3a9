package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.TheaterViewModel
import org.koin.core.scope.Scope
import w9.a_2

/**
 * Builds the view model from the scope's Application; the parameters argument is not read.
 */
class TheaterViewModelFactory : Function2<Scope, a_2, TheaterViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): TheaterViewModel {
        // The cast throws ClassCastException when the resolved object is not an Application.
        return TheaterViewModel(scope.c(null, Application::class, null) as Application)
    }

    companion object {
        val instance = TheaterViewModelFactory()
    }
}
