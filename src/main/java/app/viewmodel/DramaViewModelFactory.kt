package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.DramaViewModel
import org.koin.core.scope.Scope
import w9.a_2

/**
 * Supplies the view model with the scope's Application; the parameters argument is not read.
 */
class DramaViewModelFactory : Function2<Scope, a_2, DramaViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): DramaViewModel {
        // The cast throws ClassCastException if the resolved object is not an Application.
        return DramaViewModel(scope.c(null, Application::class, null) as Application)
    }

    companion object {
        val instance = DramaViewModelFactory()
    }
}
