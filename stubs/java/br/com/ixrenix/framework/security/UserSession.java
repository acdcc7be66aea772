/*
 * Stand-in for the maker's sign-in, which is not rebuilt: the session of the user who runs the processes,
 * known only by a name.
 */
package br.com.ixrenix.framework.security;

public class UserSession {

	private final String userName;

	public UserSession(String userName) {
		this.userName = userName;
	}

	public String getUserName() {
		return userName;
	}
}
