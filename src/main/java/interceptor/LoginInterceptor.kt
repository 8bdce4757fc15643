package interceptor

import login2.LoginLauncher

/**
 * One step taken before a login page is shown. A step that offers its own login starts it through
 * [LoginLauncher.start], which marks the launcher as launched; a step that starts nothing leaves
 * the launcher for the next one.
 */
abstract class LoginInterceptor {
    open suspend fun intercept(loginLauncher: LoginLauncher) {
    }
}
