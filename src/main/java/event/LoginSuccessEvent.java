package event;

import login.LoginEvent;

/** Posted on RxBus when a login completes; those listening for a LoginEvent hear it. */
public class LoginSuccessEvent extends LoginEvent {
}
