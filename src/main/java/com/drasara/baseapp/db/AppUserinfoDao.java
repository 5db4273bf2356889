/*
 * Declares reading, inserting and deleting AppUser records, with deletion by id or by object.
 */
package com.drasara.baseapp.db;

import com.drasara.baseapp.entity.AppUser;

import java.util.List;

public interface AppUserinfoDao {
    List<AppUser> getAll();

    AppUser getUser();

    void insertAll(AppUser... users);

    void insert (AppUser user);

    public void delete(long id);

    public void delete(AppUser user);
}
