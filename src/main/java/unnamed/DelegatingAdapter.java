/*
 * Adapts two delegates to AdapterBase. The lifecycle callbacks onCreate, onSave, onRestore and
 * onDestroy, along with getFirstWrapper, go to first, while every getSecond accessor returns what
 * second reports. Only name is held locally, and no delegate result is cached, so each read
 * reflects the delegate's current state.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;

public final class DelegatingAdapter extends AdapterBase {
    public final PrimaryDelegate first;
    public final SecondaryDelegate second;
    public final String name;

    /**
     * No argument is checked for null; a null delegate fails only when a call reaches it.
     */
    public DelegatingAdapter(final String name, final PrimaryDelegate first, final SecondaryDelegate second) {
        this.name = name;
        this.first = first;
        this.second = second;
    }

    @Override
    public final String getName() {
        return this.name;
    }


    @Override
    public final DelegateInfo getSecondInfo() {
        return this.second.getInfo();
    }

    @Override
    public final ObjectWrapper getFirstWrapper() {
        // Wraps first on each call rather than keeping a stored wrapper.
        return ObjectWrapper.wrap(this.first);
    }
    @Override
    public String getSecondId() {
        return this.second.getId();
    }


    @Override
    public String getSecondName() {
        return this.second.getName();
    }

    @Override
    public List<?> getSecondList() {
        return this.second.getList();
    }

    @Override
    public DelegateRecord getSecondRecord() {
        return this.second.getRecord();
    }

    @Override
    public boolean onRestore(Bundle extras) {
        return this.first.handleRestore(extras);
    }

    @Override
    public void onCreate(Bundle extras) {
        this.first.handleCreate(extras);
    }

    @Override
    public String getSecondTag() {
        return this.second.getTag();
    }

    @Override
    public Bundle getSecondExtras() {
        return this.second.getExtras();
    }

    @Override

    public void onDestroy() {
        this.first.handleDestroy();
    }

    @Override
    public DelegateMetadata getSecondMetadata() {
        return this.second.getMetadata();
    }


    @Override
    public ObjectWrapper getSecondImage() {
        return this.second.getImage();
    }

    @Override
    public String getSecondType() {
        return this.second.getType();
    }


    @Override
    public final void onSave(Bundle extras) {
        this.first.handleSave(extras);
    }
}
