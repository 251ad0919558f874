/*
 * Shows a caller's avatar in a circular image view: a contact photo when one can be found by name,
 * a spam image for spam results, otherwise initials or a placeholder. setSearch is the entry
 * point; it stores the mode, name, label and spam flag in fields, sets the border width and
 * colours, then either draws the spam image at once or starts a ContactPhotoTask. The task looks
 * up the contact and its photo off the main thread, and on completion either loads the photo
 * through Picasso or falls back to initials built from the stored label and mode. The
 * AvatarListener, when one is set, is told which of those two outcomes happened.
 */
package app.callinfo;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calldorado.CalldoradoApplication;
import com.calldorado.android.R;
import com.calldorado.search.Search;
import com.calldorado.search.contact.ContactApi;
import com.calldorado.search.data_models.Contact;
import com.calldorado.ui.data_models.ColorCustomization;
import com.calldorado.ui.views.CircleImageView;
import com.calldorado.ui.views.SvgFontView;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import androidx.core.graphics.ColorUtils;

public class ContactAvatarView
{

	public static final String TAG = "orE";
	private CircleImageView imageView;
	private AvatarListener listener;
	private Context context;
	private String label = "";
	private int mode;
	private String name = "";
	private boolean spam = false;
	/**
	 * Colour set read once in the constructor; the spam flag picks between two variants via b0.
	 */
	private ColorCustomization colors;

	/**
	 * Per-mode border widths, read by updateBorderWidth; tiny, small and medium come from the same
	 * argument, default and large from another.
	 */
	private int borderWidthSmall;
	private int borderWidthMedium;
	private int borderWidthTiny;
	private int borderWidthDefault;
	private int borderWidthLarge;
	public ContactAvatarView(Context context)
	{
		this.context = context;
		imageView = new CircleImageView(context);
		colors = CalldoradoApplication.d(context).i();

		CustomizationUtil.a(42, context);
		CustomizationUtil.a(42, context);
		CustomizationUtil.a(42, context);
		CustomizationUtil.a(42, context);
		CustomizationUtil.a(42, context);
		CustomizationUtil.a(50, context);
		CustomizationUtil.a(1, context);

		// Store all dimension values of ContactAvatar Sizes
		borderWidthSmall = CustomizationUtil.a(2, context);
		borderWidthMedium = CustomizationUtil.a(2, context);
		borderWidthTiny = CustomizationUtil.a(2, context);
		borderWidthDefault = CustomizationUtil.a(1, context);
		borderWidthLarge = CustomizationUtil.a(1, context);
	}

	public void setListener(AvatarListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Locks on this while it logs the current mode, name and label and picks a border width from
	 * mode; modes 3 and 6 share the medium width, and any mode outside 0, 1, 3, 4, 5 and 6 leaves
	 * the border as it was.
	 */
	private synchronized void updateBorderWidth()
	{
		synchronized (this)
		{
			DebugLog.log(TAG, "createView: " + mode + ", " + name + ", " + label);

			switch (mode)
			{
				case 0:
				{
					imageView.setBorderWidth(borderWidthTiny);
					break;
				}
				case 1:
				{
					imageView.setBorderWidth(borderWidthDefault);
					break;
				}
				case 6:
				{
					imageView.setBorderWidth(borderWidthMedium);
					break;
				}
				case 5:
				{
					imageView.setBorderWidth(borderWidthLarge);
					break;
				}
				case 3:
				{
					imageView.setBorderWidth(borderWidthMedium);
					break;
				}
				case 4:
				{
					imageView.setBorderWidth(borderWidthSmall);
				}
			}
		}
	}

	/**
	 * mode must be stored before updateBorderWidth runs, since that method reads the field rather
	 * than taking a parameter.
	 */
	public void setSearch(Search search, int mode)
	{
		this.mode = mode;
		updateBorderWidth();
		// With no search result the label is always the unknown caller text, while the name
		// prefers the non-empty value from Qmq and falls back to that same text.
		if (search == null)
		{
			if (TextUtils.isEmpty(CalldoradoApplication.d(context).j().Qmq()))
			{
				name = LocalizedStringsProvider.getForCurrentLocale(context).unknownCallerLabel;
			} else
			{
				name = CalldoradoApplication.d(context).j().Qmq();
			}

			label = LocalizedStringsProvider.getForCurrentLocale(context).unknownCallerLabel;
			spam = false;

		} else
		{
			// search.N is the preferred name; when it is empty the name is taken from search.k
			// instead.
			name = search.N();
			spam = search.w();
			search.Q();
			if (TextUtils.isEmpty(name))
			{
				name = search.k();
			}
			label = search.e(context);
		}

		// When this flag is set, fill and border both follow the spam colour except that a
		// non-spam border uses a0; otherwise the fill is colour m at alpha 25 out of 255 and the
		// border follows the spam colour.
		if (CalldoradoApplication.d(context).q().c().U())
		{
			imageView.setFillColor(colors.b0(spam));
			if (spam)
			{
				imageView.setBorderColor(colors.b0(true));
			} else
			{
				imageView.setBorderColor(colors.a0());
			}
		} else
		{
			imageView.setFillColor(ColorUtils.setAlphaComponent(colors.m(), 25));
			imageView.setBorderColor(colors.b0(spam));
		}

		// A null name after the branches above is replaced by Qmq, so the photo lookup gets a
		// value to search with.
		if (name == null)
		{
			name = CalldoradoApplication.d(context).j().Qmq();
		}

		imageView.setVisibility(View.VISIBLE);
		// Spam results never start a photo lookup, so no listener callback fires for them.
		if (spam)
		{
			showSpamView();
		} else
		{
			new ContactPhotoTask(context, name).execute();
		}


	}

	public CircleImageView getImageView()
	{
		return imageView;
	}

	/**
	 * Returns a contact content URI only when READ_CONTACTS is granted, the name is non-empty and
	 * a contact matches it; every other case yields null, which the photo task treats as no photo.
	 */
	private Uri findContactUri(String name)
	{
		if (PermissionHelper.isPermissionGranted(context, Manifest.permission.READ_CONTACTS) && name != null && !name.isEmpty())
		{
			ContactApi contactApi = ContactApi.b();
			contactApi.h();
			Contact contact = contactApi.b().e(context, name);
			if (contact != null)
			{
				return ContentUris
						.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.e());
			}
		}
		return null;
	}

	private void showSpamView()
	{
		DebugLog.log(TAG, "createSpamView");
		CustomizationUtil.c(context, 10);
		ViewUtil.D(imageView, 0,
				CustomizationUtil.a(33, context));

		imageView.setBorderOverlay(true);
		// A fixed width of 5 replaces the per-mode width set earlier in setSearch.
		imageView.setBorderWidth(5);
		imageView.setImageResource(R.drawable.R);
	}

	/**
	 * Shows the initials of the given name inside the image, or an unknown placeholder image
	 * when the name is missing or is the unknown caller text
	 *
	 * @param name The name of the person
	 */
	private void showUnknownOrInitialsView(String name, int mode)
	{

		if (imageView == null)
		{
			return;
		}


		DebugLog.log(TAG, "setUnknownOrInitialsView");

		// Defaults suit the larger avatar; mode 1 swaps in a smaller size, text size, padding and
		// placeholder size.
		int size = 72;
		int textSize = 26;

		int padding, svgSize = 80;
		padding = CustomizationUtil.c(context, 20);

		if (mode == 1)
		{
			padding = CustomizationUtil.c(context, 8);
			size = 42;
			textSize = 16;
			svgSize = CustomizationUtil.a(34, context);
		}

		imageView.setVisibility(View.VISIBLE);

		// Initials are drawn only for a non-blank name that is neither the unknown caller text,
		// the private number text, nor the unknown caller text with punctuation removed; all other
		// names fall through to the placeholder.
		if (name != null && !TextUtils.isEmpty(name) && TextUtils.getTrimmedLength(name) != 0 && !name
				.equalsIgnoreCase(LocalizedStringsProvider.getForCurrentLocale(context).unknownCallerLabel) && !name
				.equalsIgnoreCase(LocalizedStringsProvider.getForCurrentLocale(context).privateNumberLabel) && !name
				.equalsIgnoreCase(LocalizedStringsProvider.getForCurrentLocale(context).unknownCallerLabel
						.replaceAll("\\p{P}", "")))
		{
			if (!TextUtils.isEmpty(name))
			{
				DebugLog.log(TAG, "Name NOT empty");
				String firstname = "";
				String lastname = "";

				// Every loop pass writes the same values, so the result depends only on the word
				// count: "Ann Lee Smith" gives firstname "Ann" and lastname ".Smith", while "Ann"
				// gives lastname "".
				String[] splittedName = name.split(" ");
				for (int i = 0; i < splittedName.length; i++)
				{
					if (splittedName.length == 1)
					{
						firstname = splittedName[0];
						lastname = "";
					} else
					{
						firstname = splittedName[0];
						lastname = "." + splittedName[splittedName.length - 1];
					}
				}

				DebugLog.log(TAG, "Firstname: " + firstname);
				DebugLog.log(TAG, "Lastname: " + lastname);
				int initialsTextColor;

				if (!CalldoradoApplication.d(context).q().c().U())
				{
					initialsTextColor = colors
							.b0(spam);
				} else
				{
					initialsTextColor = colors.m();
				}

				// Takes one character of the first name and two of the dotted last name, so "Ann
				// Lee Smith" yields "A.S" and a single word "Ann" yields "A".
				String letters =
						(!TextUtils.isEmpty(firstname) ? firstname.substring(0, 1) : "") + (!TextUtils
								.isEmpty(lastname) ? lastname.substring(0, 2) : "");
				Drawable builder = InitialsDrawable.builder().beginConfig().width(CustomizationUtil.a(size, context))
						.height(CustomizationUtil.a(size, context)).textColor(initialsTextColor)
						.fontSize(CustomizationUtil.a(textSize, context)).bold().endConfig().buildRound(letters, 0);

				imageView.setImageDrawable(builder);

				if (CalldoradoApplication.d(context).q().c().U())
				{
					imageView
							.setFillColor(colors.b0(spam));

				} else
				{

					float[] hsv = new float[3];
					Color.colorToHSV(colors.m(), hsv);
					float amt = 0.20f;
					// Moves the HSV value 80% of the way toward full brightness: a value of 0.5
					// becomes 1 - 0.5 × 0.2 = 0.9.
					hsv[2] = 1.0f - (1.0f - hsv[2]) * amt;
					int darkenedColor = Color.HSVToColor(hsv);

					imageView.setFillColor(darkenedColor);
				}

				return;
			}
		}

		DebugLog.log(TAG, "Display unknown placeholder image");

		View svgPlaceholderOrIV;
		// Mode 5 uses a fixed 50-unit drawable image; every other mode uses a font-based
		// placeholder sized and padded per mode.
		if (mode == 5)
		{
			ImageView iv = new ImageView(context);
			iv.setLayoutParams(new ViewGroup.LayoutParams(CustomizationUtil.a(50, context),
					CustomizationUtil.a(50, context)));
			iv.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(context,
					R.drawable.F));
			svgPlaceholderOrIV = iv;
		} else
		{
			SvgFontView svgPlaceholder = new SvgFontView(context, R.font.s);

			svgPlaceholder
					.setColor(colors.g0(false));
			svgPlaceholder.setSize(svgSize);
			svgPlaceholder.setPadding(padding, padding, padding, padding);
			svgPlaceholderOrIV = svgPlaceholder;
		}

		// Same brightness shift as the initials branch, applied to colour m before it is passed to
		// ViewUtil.D.
		float[] hsv = new float[3];
		Color.colorToHSV(colors.m(), hsv);
		float amt = 0.20f;
		hsv[2] = 1.0f - (1.0f - hsv[2]) * amt;
		int darkenedColor = Color.HSVToColor(hsv);

		ViewUtil.D(imageView, darkenedColor, CustomizationUtil.a(33, context));

		// Any exception while setting the bitmap leaves the image view showing whatever it held
		// before.
		try
		{
			imageView.setImageBitmap(ViewUtil.j(svgPlaceholderOrIV));
		} catch (Exception e)
		{
		}

	}

	/**
	 * onPhotoLoaded receives the image view after Picasso loads the photo; onFallback fires when
	 * no photo is found or Picasso reports an error.
	 */
	public interface AvatarListener
	{
		void onPhotoLoaded(View view);

		void onFallback();
	}

	/**
	 * Inner class, so it reads and calls the outer avatar's fields and methods; each setSearch
	 * call that is not spam starts a new instance.
	 */
	public class ContactPhotoTask extends AsyncTask<Void, Void, Bitmap>
	{
		private Context context;
		private Bitmap photo;
		private String lookupName;
		/**
		 * Set in doInBackground and reused in onPostExecute as the source Picasso loads from.
		 */
		private Uri contactUri;

		public ContactPhotoTask(Context context, String lookupName)
		{
			this.context = context;
			this.lookupName = lookupName;
		}

		@Override
		public Bitmap doInBackground(Void... params)
		{
			// Runs off the main thread, so the contact query and photo stream read do not block
			// the UI; an SQLiteException leaves photo null.
			contactUri = findContactUri(lookupName);

			if (contactUri != null)
			{
				try
				{
					DebugLog.log(TAG, "context is null? " + (context == null) + ",       Uti is" +
							" null? " + (contactUri == null));
					// The decoded bitmap only signals that a photo exists; Picasso later loads it
					// again from contactUri.
					photo = BitmapFactory.decodeStream(
							ContactsContract.Contacts.openContactPhotoInputStream(
									context.getContentResolver(), contactUri));
				} catch (SQLiteException e)
				{
				}
				return photo;
			}

			return null;
		}

		@Override
		public void onPostExecute(Bitmap bmp)
		{
			// The spam flag is read at completion, so a later setSearch that marked the caller as
			// spam keeps this result from replacing the spam image.
			if (isSpam())
			{
				return;
			}
			// onFallback is called before the initials are drawn; the initials come from the
			// stored label rather than the lookup name.
			if (bmp == null || getImageView() == null || context == null)
			{
				if (listener != null)
				{
					listener.onFallback();
				}
				DebugLog.log(TAG, "Image not existent on contact, using initals");

				showInitials(getLabel(), getMode());

			} else
			{
				DebugLog.log(TAG, "Image bmp!=null, we have a contact image");

				// Loads into a square of CustomizationUtil.d pixels; onlyScaleDown means smaller
				// photos are not enlarged.
				Picasso.get().load(contactUri).resize(CustomizationUtil.d(context),
						CustomizationUtil.d(context)).onlyScaleDown()
						.into(getImageView(), new Callback()
						{
							@Override
							public void onSuccess()
							{
								if (listener != null)
								{
									listener.onPhotoLoaded(getImageView());
								}
							}

							@Override
							public void onError(Exception e)
							{
								if (listener != null)
								{
									listener.onFallback();
								}
							}
						});
			}
		}
	}

	public String getLabel()
	{
		return label;
	}

	private int getMode()
	{
		return mode;
	}

	public AvatarListener getListener()
	{
		return listener;
	}

	public boolean isSpam()
	{

		return spam;
	}

	/**
	 * Draws initials or the placeholder for the given text and mode without touching the stored
	 * fields.
	 */
	public void showInitials(String label, int mode)
	{
		showUnknownOrInitialsView(label, mode);
	}
}
