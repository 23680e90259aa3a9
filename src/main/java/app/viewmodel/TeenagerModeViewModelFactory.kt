package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.TeenagerModeViewModel
import org.koin.core.scope.Scope
import w9.a_2

/**
 * Builds the view model from the Application held in the scope; the parameters argument is not
 * read.
 */
class TeenagerModeViewModelFactory : Function2<Scope, a_2, TeenagerModeViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): TeenagerModeViewModel {
        // The lookup result is cast to Application, so a non-Application binding fails here with
        // ClassCastException.
        return TeenagerModeViewModel(scope.c(null, Application::class, null) as Application)
    }

    companion object {
        val instance = TeenagerModeViewModelFactory()
    }
}
