/*
 * Constructs a LeadViewModel for Koin, passing the Application that the given scope resolves;
 * parameters are not read.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.LeadViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class LeadViewModelFactory : Function2<Scope, ParametersHolder, LeadViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LeadViewModel {
        return LeadViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        /**
         * The factory is stateless, so this single instance can be reused.
         */
        val instance = LeadViewModelFactory()
    }
}
