package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.MainViewModel
import org.koin.core.scope.Scope
import w9.a_2

/**
 * Supplies the view model with the scope's Application; the parameters argument is not read.
 */
class MainViewModelFactory : Function2<Scope, a_2, MainViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): MainViewModel {
        // The cast throws ClassCastException if the resolved object is not an Application.
        return MainViewModel(scope.c(null, Application::class, null) as Application)
    }

    companion object {
        val instance = MainViewModelFactory()
    }
}
