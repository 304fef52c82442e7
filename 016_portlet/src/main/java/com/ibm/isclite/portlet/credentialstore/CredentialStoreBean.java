/*
 * The credential store's master bean: the user's slots, the page of them shown, the slot edited.
 */
package com.ibm.isclite.portlet.credentialstore;

import com.ibm.isclite.portlet.IPaging;
import com.ibm.isclite.portlet.MasterBeanImpl;
import com.ibm.isclite.portlet.PagingImpl;
import java.util.List;

public class CredentialStoreBean extends MasterBeanImpl {
	private List allCredentialStore;
	public List getAllCredentialStore() { return allCredentialStore; }
	public void setAllCredentialStore(List allCredentialStore) { this.allCredentialStore = allCredentialStore; }
	private CredentialStoreVO editedCredentialStore;
	public CredentialStoreVO getEditedCredentialStore() { return editedCredentialStore; }
	public void setEditedCredentialStore(CredentialStoreVO editedCredentialStore) { this.editedCredentialStore = editedCredentialStore; }
	/** The slots of the current page of the list. */
	public List getDisplayedCredentialStore() {
		IPaging p = getPaging();
		int start = Math.min(((PagingImpl) p).getStartRow(), allCredentialStore.size());
		return allCredentialStore.subList(start, Math.max(start, Math.min(((PagingImpl) p).getEndRow(), allCredentialStore.size())));
	}
}
