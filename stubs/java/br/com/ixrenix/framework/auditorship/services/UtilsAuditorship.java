/*
 * Stand-in for the maker's framework, which is not in this repository: each call writes one audit record,
 * the user, what was done and when, to the application's log.
 */
package br.com.ixrenix.framework.auditorship.services;

import br.com.ixrenix.framework.core.process.ProcessBasic;
import br.com.ixrenix.framework.core.service.ServiceData;
import br.com.ixrenix.framework.core.service.ServiceManager;
import br.com.ixrenix.framework.core.util.CalendarUtils;
import br.com.ixrenix.framework.security.UserSession;

import java.text.SimpleDateFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UtilsAuditorship {

	private static final Log log = LogFactory.getLog(UtilsAuditorship.class);

	public static void auditCreate(ServiceManager serviceManager, UserSession userSession, Class<?> type, long id, ServiceData serviceData) {
		audit(userSession, "create " + type.getName() + " id=" + id);
	}

	public static void auditProcess(ProcessBasic process, String description, ServiceData serviceData) {
		audit(process.getUserSession(), process.getProcessName() + " " + description);
	}

	private static void audit(UserSession userSession, String what) {
		String when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(CalendarUtils.getCalendar().getTime());
		log.info("AUDIT user='" + (userSession == null ? null : userSession.getUserName()) + "' what='" + what + "' when='" + when + "'");
	}
}
