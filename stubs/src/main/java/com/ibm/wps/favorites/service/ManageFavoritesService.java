/*
 * Stand-in for the portal server's favorites service (the portal server is a host program that
 * cannot be had): renames and deletes the favorites of the request's user (Favorites).
 */
package com.ibm.wps.favorites.service;

import com.ibm.portal.ModelException;
import com.ibm.wps.engine.RunData;
import com.ibm.wps.favorites.Favorites;

import java.util.Locale;

public class ManageFavoritesService {

    /** Gives the favorite with the unique name the title in the locale. */
    public void setFavoriteTitle(RunData runData, String uniqueName, Locale locale, String title) throws ModelException {
        Object node = Favorites.of(runData.getRequest()).findByUniqueName(uniqueName);
        if (!(node instanceof Favorites.Favorite)) {
            throw new ModelException("No favorite " + uniqueName);
        }
        ((Favorites.Favorite) node).setTitle(locale, title);
    }

    /** Deletes the favorite with the unique name. */
    public void deleteFavorite(RunData runData, String uniqueName) throws ModelException {
        if (!Favorites.of(runData.getRequest()).remove(uniqueName)) {
            throw new ModelException("No favorite " + uniqueName);
        }
    }
}
