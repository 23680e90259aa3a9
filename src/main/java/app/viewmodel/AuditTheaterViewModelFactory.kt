package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.AuditTheaterViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Builds the view model from the Application held in the scope; the parameters argument is not
 * read.
 */
class AuditTheaterViewModelFactory : Function2<Scope, ParametersHolder, AuditTheaterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuditTheaterViewModel {
        // The lookup result is cast to Application, so a non-Application binding fails here with
        // ClassCastException.
        return AuditTheaterViewModel(scope.get<Any>(Application::class, null, null) as Application)
    }

    companion object {
        val instance = AuditTheaterViewModelFactory()
    }
}
