/*
 * Stand-in for the maker's framework, which is not in this repository: the base of the session-scoped
 * backing beans, which reach the application bean and the user's session bean by their JSF names.
 */
package br.com.ixrenix.basic.view.jsf.bean;

import br.com.ixrenix.framework.core.exception.BusinessException;

import javax.faces.context.FacesContext;

public abstract class BeanSessionBasic {

	public abstract void doReload() throws BusinessException, Exception;

	public abstract void doReset() throws BusinessException, Exception;

	public ApplicationBean getApplicationBean() {
		return lookup("#{applicationBean}", ApplicationBean.class);
	}

	public UserSessionBean getUserSessionBean() {
		return lookup("#{userSessionBean}", UserSessionBean.class);
	}

	private static <T> T lookup(String expression, Class<T> type) {
		FacesContext context = FacesContext.getCurrentInstance();
		return context.getApplication().evaluateExpressionGet(context, expression, type);
	}
}
