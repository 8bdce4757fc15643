/*
 * Callable that reports whether the name field currently holds any text, reading it through
 * StringUtils.getText.
 */
package login.account;

import java.util.concurrent.Callable;

import util.StringUtils;

public final class NonEmptyInputCallable implements Callable<Boolean> {
   public final LoginInputPresenter presenter;

   public NonEmptyInputCallable(LoginInputPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public final Boolean call() {
      return StringUtils.getText(this.presenter.nameEdit).length() != 0;
   }
}
