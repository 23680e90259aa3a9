package event

/** Posted on EventCenter when the user has logged in. */
class LoginSuccessEvent
