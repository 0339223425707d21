/*
 * Linked chain of context nodes, each holding a message and a parent, that prints as an indented
 * path from the root.
 */
package oracle.cloud.common.introspection.api.ref;

import java.util.LinkedList;
import java.util.List;

public abstract class Reference {

	private String message;
	protected Reference parent;

	public Reference(String mes, Reference p) {
        this.message = mes;
        this.parent = p;
	}

	
	protected String getMessage(){
		return message;
	}
	
	/**
	 * Walks up the parent links and inserts each message at the front, so the root comes first.
	 */
	public List<String> getMessages(){
		LinkedList<String> list = new LinkedList<String>();
		for(Reference r = this;r!=null;r=r.parent){
	        list.addFirst(r.getMessage());
		}
		return list;
	}
	
	
	public String getContextualMessage(){
		StringBuffer buf = new StringBuffer();
		int count=0;
		// Each step adds one more space of indent and a "->" marker. The chain A, B, C renders as
		// "A ->B  ->C".
		for(String s:getMessages()){
			for(int i=0;i<count;i++){
				buf.append(" ");
			}
			if(count!=0)
				buf.append("->");
			buf.append(s);
			count++;
		}
        return buf.toString();
	}

	public Reference getParent() {
		return parent;
	}

}
