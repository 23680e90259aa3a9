package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.LittleVideoViewModel
import org.koin.core.scope.Scope
import w9.a_2

/**
 * Builds the view model from the scope's Application; the parameters argument is not read.
 */
class LittleVideoViewModelFactory : Function2<Scope, a_2, LittleVideoViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): LittleVideoViewModel {
        // The cast throws ClassCastException when the resolved object is not an Application.
        return LittleVideoViewModel(scope.c(null, Application::class, null) as Application)
    }

    companion object {
        val instance = LittleVideoViewModelFactory()
    }
}
