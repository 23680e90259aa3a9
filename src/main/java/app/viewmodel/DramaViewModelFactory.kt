/*
 * Creates a DramaViewModel for Koin from the requesting scope's Application; the ParametersHolder
 * goes unused.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.DramaViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class DramaViewModelFactory : Function2<Scope, ParametersHolder, DramaViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DramaViewModel {
        return DramaViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        /**
         * The factory holds no state, so one shared instance can serve every resolution.
         */
        val instance = DramaViewModelFactory()
    }
}
