/*
 * The credential store portlet service: each user's slots (a key with a name, a value and a
 * description), kept in the repository file credentialStore.xml as
 * <user name><slot key name value description/></user>. The user is the request's remote user.
 * The value is stored encrypted (AES-GCM, Base64 of the nonce and the cipher text) with a random
 * key made on first use in the file that the system property isc.credential.keyfile names
 * (default: .isc/credential.key in the user's home), which only its owner may read.
 */
package com.ibm.isc.portlet.service;

import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isc.portlet.service.credentialstore.CredentialData;
import com.ibm.isc.portlet.service.credentialstore.CredentialDataStoreException;
import com.ibm.isc.portlet.service.credentialstore.EncryptionException;
import com.ibm.isc.portlet.service.credentialstore.NoSuchUserException;
import com.ibm.isclite.service.datastore.RepositoryFile;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.prefs.Preferences;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.portlet.ActionRequest;
import javax.portlet.ActionResponse;
import javax.portlet.PortletRequest;
import javax.portlet.PortletResponse;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Each public method is synchronized on the instance and does a whole load, change and save of the
 * document. If an exception is thrown before file.save, the changed document is dropped unsaved.
 */
public class ISCCredentialPortletServiceImpl implements ISCCredentialPortletService, com.ibm.portal.portlet.service.spi.PortletServiceProvider {
	/**
	 * The document is loaded again on each call, and nothing is cached between calls.
	 */
	private final RepositoryFile file = new RepositoryFile("credentialStore.xml");
	/**
	 * Ignores its preferences; the key file location comes from a system property instead.
	 */
	public void init(Preferences servicePreferences) {
	}
	/**
	 * Returns slots in document order through the LinkedHashMap. It returns an empty map when the
	 * user has no element. One slot that cannot be decrypted fails the whole call.
	 */
	public synchronized Map getAllUserData(PortletRequest request, PortletResponse response) throws NoSuchUserException, EncryptionException, RepositoryException {
		Map data = new LinkedHashMap();
		// With create false, reading never adds a user element, but a request with no remote user
		// still throws NoSuchUserException.
		Element user = user(file.load(), request, false);
		if (user != null) for (Element s : RepositoryFile.children(user, "slot")) data.put(s.getAttribute("key"), data(s));
		return data;
	}
	public synchronized CredentialData getUserData(ActionRequest request, ActionResponse response, String slot) throws NoSuchUserException, EncryptionException, RepositoryException {
		return data(slot(file.load(), request, slot));
	}
	public synchronized void insertUserData(ActionRequest request, ActionResponse response, String slot, CredentialData data) throws CredentialDataStoreException, NoSuchUserException, EncryptionException, RepositoryException {
		Document d = file.load();
		// With create true, the first insert for a user appends a user element.
		Element user = user(d, request, true);
		// The duplicate check throws before save, so a user element just appended above is not
		// stored either.
		for (Element s : RepositoryFile.children(user, "slot")) if (s.getAttribute("key").equals(slot)) throw new CredentialDataStoreException("slot exists: " + slot);
		Element s = d.createElement("slot");
		s.setAttribute("key", slot);
		user.appendChild(s);
		write(s, data);
		file.save(d);
	}
	public synchronized void updateUserData(ActionRequest request, ActionResponse response, String slot, CredentialData data) throws NoSuchUserException, EncryptionException, RepositoryException {
		Document d = file.load();
		// The slot must already exist; unlike insert, update never creates one.
		write(slot(d, request, slot), data);
		file.save(d);
	}
	public synchronized void deleteUserData(ActionRequest request, ActionResponse response, String slot) throws NoSuchUserException, RepositoryException {
		Document d = file.load();
		Element s = slot(d, request, slot);
		// Only the slot is removed; the user element stays even with no slots left.
		s.getParentNode().removeChild(s);
		file.save(d);
	}
	private static Element user(Document d, PortletRequest request, boolean create) throws NoSuchUserException {
		String name = request.getRemoteUser();
		if (name == null) throw new NoSuchUserException("no authenticated user");
		// Names are compared exactly (case-sensitive), and the first matching user element wins.
		for (Element u : RepositoryFile.children(d.getDocumentElement(), "user")) if (u.getAttribute("name").equals(name)) return u;
		if (!create) return null;
		Element u = d.createElement("user");
		u.setAttribute("name", name);
		d.getDocumentElement().appendChild(u);
		return u;
	}
	private static Element slot(Document d, PortletRequest request, String slot) throws NoSuchUserException {
		Element user = user(d, request, false);
		if (user != null) for (Element s : RepositoryFile.children(user, "slot")) if (s.getAttribute("key").equals(slot)) return s;
		// The same exception covers a user with no element and a user without this slot.
		throw new NoSuchUserException(request.getRemoteUser() + " has no slot " + slot);
	}
	private static CredentialData data(Element s) throws EncryptionException {
		CredentialData c = new CredentialData(s.getAttribute("name"), decrypt(s.getAttribute("value")));
		c.setCredentialDescription(s.getAttribute("description"));
		return c;
	}
	private static void write(Element s, CredentialData data) throws EncryptionException {
		s.setAttribute("name", data.getCredentialName());
		s.setAttribute("value", encrypt(data.getCredentialValue()));
		// A null description is stored as an empty string, so it does not read back as null.
		s.setAttribute("description", data.getCredentialDescription() == null ? "" : data.getCredentialDescription());
	}
	private static String encrypt(String value) throws EncryptionException {
		try {
			// A fresh 12-byte nonce per call makes the same value encrypt differently each time.
			// For example, a 5-byte UTF-8 value gives 12 + 5 + 16 tag bytes = 33 bytes, which
			// Base64 turns into 44 characters.
			byte[] nonce = new byte[12];
			new SecureRandom().nextBytes(nonce);
			// A null value throws inside the try and leaves as EncryptionException.
			byte[] sealed = cipher(Cipher.ENCRYPT_MODE, nonce).doFinal(value.getBytes(StandardCharsets.UTF_8));
			byte[] all = Arrays.copyOf(nonce, nonce.length + sealed.length);
			System.arraycopy(sealed, 0, all, nonce.length, sealed.length);
			return Base64.getEncoder().encodeToString(all);
		} catch (Exception e) {
			throw new EncryptionException("the credential cannot be encrypted", e);
		}
	}
	private static String decrypt(String stored) throws EncryptionException {
		try {
			byte[] all = Base64.getDecoder().decode(stored);
			// The first 12 bytes are taken as the nonce and the rest as the cipher text with its
			// tag. Data shorter than 12 bytes, or data made under another key or changed after
			// writing, fails here and is wrapped as EncryptionException.
			return new String(cipher(Cipher.DECRYPT_MODE, Arrays.copyOf(all, 12)).doFinal(all, 12, all.length - 12), StandardCharsets.UTF_8);
		} catch (Exception e) {
			throw new EncryptionException("the credential cannot be decrypted", e);
		}
	}
	/** The key, read from its file (made first if missing) on the first use only. */
	private static SecretKeySpec key;
	/**
	 * Static synchronized, so the key is loaded once for all instances and then kept for the JVM's
	 * life; a later change to the key file has no effect until restart. A new Cipher is made per
	 * call so that callers share no cipher state.
	 */
	private static synchronized Cipher cipher(int mode, byte[] nonce) throws java.io.IOException, GeneralSecurityException {
		if (key == null) {
			File keyFile = new File(System.getProperty("isc.credential.keyfile", System.getProperty("user.home") + "/.isc/credential.key"));
			if (!keyFile.exists()) {
				keyFile.getAbsoluteFile().getParentFile().mkdirs();
				keyFile.createNewFile();
				// Read access is first cleared for everyone and then given back to the owner,
				// before any key bytes are written.
				keyFile.setReadable(false, false);
				keyFile.setReadable(true, true);
				// 16 random bytes give an AES-128 key. A key file of another length than 16, 24 or
				// 32 bytes makes init fail, and callers wrap that as EncryptionException.
				byte[] bytes = new byte[16];
				new SecureRandom().nextBytes(bytes);
				Files.write(keyFile.toPath(), bytes);
			}
			key = new SecretKeySpec(Files.readAllBytes(keyFile.toPath()), "AES");
		}
		Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
		c.init(mode, key, new GCMParameterSpec(128, nonce));
		return c;
	}
}
