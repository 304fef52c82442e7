/*
 * Stand-in for the portal server's favorites of a user (the portal server is a host program that
 * cannot be had): the content node "isc.My Favorites" (a label) and its children, one per
 * favorite page or URL. Each portal session starts with the favorites listed in
 * <wps.home>/favorites.txt, one a line: unique name|type|title|url (type COMPOSITION,
 * EXTERNALURL or INTERNALURL; the title is the English one; the url only for the URL types).
 */
package com.ibm.wps.favorites;

import com.ibm.portal.ObjectID;
import com.ibm.portal.content.ContentNode;
import com.ibm.portal.content.ContentNodeType;
import com.ibm.portal.content.ContentURL;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.services.config.Config;
import com.ibm.wps.services.identification.IdentificationMgr;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public final class Favorites implements ContentNode, Serializable {

    private static final String UNIQUE_NAME = "isc.My Favorites";

    private static final String SESSION_FAVORITES = Favorites.class.getName();

    private final ObjectID id = IdentificationMgr.getIdentification().createObjectID(UNIQUE_NAME);
    private final List<Favorite> children = new ArrayList<Favorite>();

    /** The favorites of the request's portal session, read from the seed file on first use. */
    public static Favorites of(HttpServletRequest request) {
        HttpSession session = (HttpSession) request.getAttribute(RunData.PORTAL_SESSION);
        if (session == null) {
            session = request.getSession(true);
        }
        synchronized (Favorites.class) {
            Favorites favorites = (Favorites) session.getAttribute(SESSION_FAVORITES);
            if (favorites == null) {
                favorites = new Favorites();
                favorites.load(new File(Config.getParameters().getString("wps.home"), "favorites.txt"));
                session.setAttribute(SESSION_FAVORITES, favorites);
            }
            return favorites;
        }
    }

    private void load(File seed) {
        if (!seed.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(seed.toPath(), StandardCharsets.UTF_8)) {
                if (line.trim().length() > 0 && !line.startsWith("#")) {
                    String[] fields = (line + "|").split("\\|", -1);
                    Favorite favorite = new Favorite(fields[0].trim(), ContentNodeType.valueOf(fields[1].trim()), fields[3].trim());
                    favorite.setTitle(Locale.ENGLISH, fields[2].trim());
                    children.add(favorite);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public ObjectID getObjectID() {
        return id;
    }

    public ContentNodeType getContentNodeType() {
        return ContentNodeType.LABEL;
    }

    public String getTitle(Locale locale) {
        return Locale.ENGLISH.equals(locale) ? "My Favorites" : null;
    }

    public synchronized Iterator getChildren() {
        return new ArrayList<Favorite>(children).iterator();
    }

    /** This node or the favorite with the unique name, or null. */
    public synchronized ContentNode findByUniqueName(String uniqueName) {
        if (UNIQUE_NAME.equals(uniqueName)) {
            return this;
        }
        for (Favorite favorite : children) {
            if (uniqueName.equals(favorite.id.getUniqueName())) {
                return favorite;
            }
        }
        return null;
    }

    public synchronized ContentNode findByID(ObjectID objectID) {
        if (id.equals(objectID)) {
            return this;
        }
        for (Favorite favorite : children) {
            if (favorite.id.equals(objectID)) {
                return favorite;
            }
        }
        return null;
    }

    /** Removes the favorite with the unique name; false when there is none. */
    public synchronized boolean remove(String uniqueName) {
        return children.remove(findByUniqueName(uniqueName));
    }

    /** A favorite page (COMPOSITION) or URL. */
    public static final class Favorite implements ContentURL, Serializable {

        private final ObjectID id;
        private final ContentNodeType type;
        private final String url;
        private final Map<Locale, String> titles = new HashMap<Locale, String>();

        Favorite(String uniqueName, ContentNodeType type, String url) {
            this.id = IdentificationMgr.getIdentification().createObjectID(uniqueName);
            this.type = type;
            this.url = url;
        }

        public ObjectID getObjectID() {
            return id;
        }

        public ContentNodeType getContentNodeType() {
            return type;
        }

        public synchronized String getTitle(Locale locale) {
            return titles.get(locale);
        }

        public synchronized void setTitle(Locale locale, String title) {
            titles.put(locale, title);
        }

        public String getURL(String markupName) {
            return url;
        }
    }
}
