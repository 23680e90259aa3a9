/*
 * Gives Koin a MyFollowViewModel built from the scope's Application; nothing from the
 * ParametersHolder reaches the view model.
 */
package app.viewmodel

import android.app.Application
import com.welsalia.djdd.viewmodel.MyFollowViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class MyFollowViewModelFactory : Function2<Scope, ParametersHolder, MyFollowViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MyFollowViewModel {
        // Both the qualifier and the parameters are null, which selects the default Application
        // binding.
        return MyFollowViewModel(scope.get<Application>(Application::class, null, null))
    }

    companion object {
        val instance = MyFollowViewModelFactory()
    }
}
