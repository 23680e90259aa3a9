package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.AuditTheaterViewModel
import org.koin.core.scope.Scope
import w9.a_2

/**
 * Builds the view model from the Application held in the scope; the parameters argument is not
 * read.
 */
class AuditTheaterViewModelFactory : Function2<Scope, a_2, AuditTheaterViewModel> {
    override fun invoke(scope: Scope, parameters: a_2): AuditTheaterViewModel {
        // The lookup result is cast to Application, so a non-Application binding fails here with
        // ClassCastException.
        return AuditTheaterViewModel(scope.c(null, Application::class, null) as Application)
    }

    companion object {
        val instance = AuditTheaterViewModelFactory()
    }
}
