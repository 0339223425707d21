/*
 * Builds the query parameters for a service instance log search as a map from parameter name to a
 * list of values, through chained calls that each return the same object. Filters that may repeat
 * (contains, severity, app, message ids) append to their list. Single-valued ones (before, after,
 * last, limit, xml, system, moduleId) replace their list, so a later call wins. The caller reads
 * the result through getMap.
 */
package oracle.cloud.paas.internal;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.cloud.paas.api.ServiceInstanceLogCriteria;

public class ServiceInstanceLogCriteriaImpl implements ServiceInstanceLogCriteria{
	private static String LOG4J_MODULE="log4j.javacloud.root";
	
	private static String QP_BEFORE = "before";
	private static String QP_AFTER = "after";
	private static String QP_CONTAINS = "contains";
	private static String QP_APP = "app";
	private static String QP_QUERY_STRING = "string";
	private static String QP_SEVERITY="severity";
	private static String QP_MSG_LEVEL = "msgLevel";
	private static String QP_APP_EQUALS = "appEquals";
	private static String QP_MSG_ID_EQUALS = "msgIdEquals";
	private static String QP_SYSTEM = "system";
	private static String QP_MODULE_ID = "moduleId";
	private static String QP_COMP_ID = "compId";
	private static String QP_MSG_ID = "msgId";
	private static String QP_MSG_TXT = "msgTxt";
	private static String QP_SUPPL_DETAIL = "suppleDetail";
	private static String QP_MSG_TYPE = "msgType";
	private static String QP_XML = "xml";
	private static String QP_LAST = "last";
	private static String QP_LIMIT = "limit";
	

	/**
	 * Package-visible and returned live by getMap, so a change made through the returned map shows
	 * up here and the other way round.
	 */
	Map<String, List<String>> internalMap = new HashMap<String, List<String>> ();
	
	@Override
	public ServiceInstanceLogCriteria clear(){
		// Swaps in a new map rather than emptying the old one, so a map obtained earlier from
		// getMap keeps its old entries and no longer receives updates.
		internalMap= new HashMap<String, List<String>>();
		return this;
	}
	
	public Map<String, List<String>> getMap(){
		return internalMap;
	}
	
	@Override
	public ServiceInstanceLogCriteria contains(String value){
		put(QP_CONTAINS, value);
		return this;
	}
	
	@Override
	public ServiceInstanceLogCriteria returnXML(){
		putUnique(QP_XML, "true");
		return this;
	}
	
	@Override
	public ServiceInstanceLogCriteria severity(String value){
		put(QP_SEVERITY, value);
		return this;
	}
	
	@Override
	public ServiceInstanceLogCriteria application(String value){
		put(QP_APP, value);
		return this;
	}

	@Override
	public ServiceInstanceLogCriteria after(java.util.Date date){
		putUnique(QP_AFTER, convertDate(date));
		return this;
	}
	
	@Override
	public ServiceInstanceLogCriteria before(java.util.Date date){
		putUnique(QP_BEFORE, convertDate(date));
		return this;
	}

	public String convertDate(Date date){
		return Helper.printSILogFormatDate(date);
	}
	/**
	 * Appends under any key the caller names, with no check against the known parameter names.
	 */
	public ServiceInstanceLogCriteria criteria(String crit, String val){
		put(crit, val);
		return this;
	}
	
	/**
	 * Creates the list on first use of a key and then appends, so duplicates are kept:
	 * contains("a") then contains("b") leaves "contains" mapped to ["a", "b"]. A null value is
	 * stored as it is.
	 */
	private void put(String key, String value){
		if(!getMap().containsKey(key)){
			getMap().put(key, new ArrayList<String>());
		}
		getMap().get(key).add(value);
	}
	
	private void putUnique(String key, String value){
		//This method is only for parameters which has to be unique, 
		//It just overwrites the previous value in the list.
		getMap().put(key, new ArrayList<String>());
		// A new list replaces the old one each time, so limit(10) then limit(20) leaves "limit"
		// mapped to ["20"].
		getMap().get(key).add(value);
	}

	@Override
	public ServiceInstanceLogCriteria last(int lastCount){
		// The count is sent as decimal text, e.g. 5 becomes "5"; no range check is done here.
		putUnique(QP_LAST, "" + lastCount);
		return this;
	}
	
	@Override
	public ServiceInstanceLogCriteria limit(int limitCount){
		putUnique(QP_LIMIT, "" + limitCount);
		return this;
	}
	
	@Override
	public ServiceInstanceLogCriteria log4JOnly(){
		// Replaces any earlier moduleId value, because moduleId holds a single value.
		putUnique(QP_MODULE_ID, LOG4J_MODULE);
		return this;
	}
	
	@Override
	public ServiceInstanceLogCriteria application(String appName, boolean exactMatch){
		if(!exactMatch){
			// A non-exact match falls back to the "app" parameter, while an exact match uses
			// "appEquals"; since the keys differ, both can be set together.
			return application(appName);
		}else{
			put(QP_APP_EQUALS, appName);
			return this;
		}
	}
	
	@Override
	public ServiceInstanceLogCriteria systemLogs(boolean systemLogs){
		putUnique(QP_SYSTEM, "" + systemLogs);
		return this;
	}

	@Override
	public ServiceInstanceLogCriteria id(String messageId, boolean exactMatch){
		if(!exactMatch){
			// Same split as for application: a non-exact match goes to "msgId", an exact one to
			// "msgIdEquals".
			return id(messageId);
		}else{
			put(QP_MSG_ID_EQUALS, messageId);
			return this;
		}
	}
	
	@Override
	public ServiceInstanceLogCriteria id(String messageId){
		put(QP_MSG_ID, messageId);
		return this;
	}

}
