/*
 * Builds an AuditTheaterViewModel for Koin, handing it the Application resolved from the
 * requesting scope; any passed parameters are ignored.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.AuditTheaterViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class AuditTheaterViewModelFactory : Function2<Scope, ParametersHolder, AuditTheaterViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AuditTheaterViewModel {
        // With a null qualifier, the scope's unqualified Application binding is used.
        return AuditTheaterViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        val instance = AuditTheaterViewModelFactory()
    }
}
