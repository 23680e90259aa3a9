/*
 * Yields a LittleVideoViewModel for Koin; its only constructor argument is the Application fetched
 * from the scope.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.LittleVideoViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class LittleVideoViewModelFactory : Function2<Scope, ParametersHolder, LittleVideoViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LittleVideoViewModel {
        // Extra ParametersHolder values have no effect here.
        return LittleVideoViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        val instance = LittleVideoViewModelFactory()
    }
}
