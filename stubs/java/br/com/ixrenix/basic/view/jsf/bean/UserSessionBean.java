/*
 * Stand-in for the maker's sign-in, which is not rebuilt: every browser session is the same guest user.
 */
package br.com.ixrenix.basic.view.jsf.bean;

import br.com.ixrenix.framework.security.UserSession;

public class UserSessionBean {

	private final UserSession userSession = new UserSession("convidado");

	public UserSession getUserSession() {
		return userSession;
	}
}
